/*
 * Base class for the pipe-separated export records. It owns the output stream and provides
 * null-tolerant formatting helpers that subclasses call from their toString(). init(fileName) must
 * run before write() or close(), because fos is created only there. write() appends the subclass's
 * toString() plus CRLF, encoded in windows-874. Subclass headers are written in UTF-8 and end in a
 * bare newline; their ASCII column names encode to the same bytes in either charset.
 */
package com.valdelio.insure.kpi;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

public class KPIRec {
	protected String fileName;
	protected FileOutputStream fos;

	public void init(String fileName) throws Exception{
		// FileOutputStream replaces any existing file of that name. The path is not stored in
		// fileName; only setFileName sets that field.
		fos = new FileOutputStream(fileName);
	}

	public void write(){
		// Encoding and I/O errors are printed and swallowed, so the caller carries on and the
		// failed row is simply absent from the file.
		try {
			fos.write((toString() + "\r\n").getBytes("windows-874"));
		} catch (UnsupportedEncodingException unEncodeEx) {
			unEncodeEx.printStackTrace();
		} catch (IOException ioEx) {
			ioEx.printStackTrace();
		}
	}

	public void close() throws IOException{
		fos.flush();
		fos.close();
	}

	public String toString(String s){
		if(s == null){
			return "";
		}else{
			return s.trim();
		}
	}

	public String toString(String s, int l){
		if(s == null) s = "";
		// Pads on the right, then cuts to l characters: "AB" with 4 gives "AB  ", and "ABCDE" with
		// 3 gives "ABC". Unlike the one-argument form, it does not trim.
		String ss = StringUtils.rightPad(s, l);
		return ss.substring(0,l);
	}

	public String toStringR(String s, int l){
		if(s == null) s = "";
		// Pads on the left, but the cut still keeps the leftmost l characters, so "12345" with 3
		// gives "123".
		String ss = StringUtils.leftPad(s, l);
		return ss.substring(0,l);
	}

	public String toString(Long l){
		if(l == null){
			return "";
		}else{
			return ""+l;
		}
	}

	public String toString(Integer l){
		if(l == null){
			return "";
		}else{
			return ""+l;
		}
	}

	public String toString(Integer l, int len){
		String s = "";
		if(l == null){
			s = "";
		}else{
			s = ""+l;
		}
		return toString(s, len);
	}
	public String toStringR(Integer l, int len){
		String s = "";
		if(l == null){
			s = "";
		}else{
			s = ""+l;
		}
		return toStringR(s, len);
	}

	public String toStringZ(Number l, int len){
		if(l == null){
			return toString("", len);
		}else{
			String sl = ""+l;
			// Zero-padding only lengthens a value: 42 with len 5 gives "00042", while a value
			// longer than len is returned whole.
			return StringUtils.leftPad(sl, len, '0');
		}
	}

	static SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.UK);
	public String toString(Date d){
		if(d == null){
			return toString("", 10);
		}else{
			return sdf.format(d);
		}
	}

	/**
	 * The Thai locale makes SimpleDateFormat use the Buddhist calendar, so years print 543 above
	 * the Gregorian year.
	 */
	static SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy", new Locale("th", "TH"));
	public String toString2(Date d){
		if(d == null){
			return toString("", 10);
		}else{
			return sdf2.format(d);
		}
	}

	public String toString(Date d, String format){
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.UK);
		if(d == null){
			// The blank has the width of the pattern, so "yyyyMMdd" yields eight spaces.
			return toString("", format.length());
		}else{
			return sdf.format(d);
		}
	}

	public String toString2(Date d, String format){
		SimpleDateFormat sdf = new SimpleDateFormat(format, new Locale("th", "TH"));
		if(d == null){
			return toString("", format.length());
		}else{
			return sdf.format(d);
		}
	}

	public String toString(BigDecimal d, int l){
		if(d == null){
			return toString("");
		}else{
			// Rounds half-up to l decimals: 12.345 with 2 gives "12.35", and 10 gives "10.00".
			return d.setScale(l, RoundingMode.HALF_UP).toString();
		}
	}
	public String toString(BigDecimal d, int len, int l){
		if(d == null){
			return toString("", len);
		}else{
			return toString(d.setScale(l, RoundingMode.HALF_UP).toString(), len);
		}
	}
	public String toStringR(BigDecimal d, int len, int l){
		if(d == null){
			return toStringR("", len);
		}else{
			return toStringR(d.setScale(l, RoundingMode.HALF_UP).toString(), len);
		}
	}

	public String toStringRB(BigDecimal d, int len, int l){
		// compareTo ignores scale, so 0, 0.00 and null all print as blanks.
		if(d == null || d.compareTo(BigDecimal.ZERO) == 0){
			return toStringR("", len);
		}else{
			return toStringR(d.setScale(l, RoundingMode.HALF_UP).toString(), len);
		}
	}

	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public FileOutputStream getFos() {
		return fos;
	}
	public void setFos(FileOutputStream fos) {
		this.fos = fos;
	}

}
