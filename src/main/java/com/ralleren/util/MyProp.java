/*
 * Holds a Properties table, passed in or read once from a classpath resource, and answers string
 * lookups with a caller-given fallback.
 */
package com.ralleren.util;

import java.io.IOException;
import java.net.URL;
import java.util.Properties;

public class MyProp {
	Properties prop;
	public MyProp(Properties prop) {
		this.prop = prop;
	}
	public MyProp(String propFile) {
		this.prop = new Properties();
		URL settingsUrl = Thread.currentThread().getContextClassLoader()
				.getResource(propFile);

		// A missing resource fails construction at once rather than leaving an empty table.
		if (settingsUrl == null) {
			throw new IllegalStateException(propFile+" missing");
		}

		try {
			prop.load(settingsUrl.openStream());
		} catch (IOException e) {
			throw new RuntimeException("Could not load "+propFile);
		}
	}
	
	public String getValue(String name,String Default) {
		return prop.getProperty(name, Default);
	}
}
