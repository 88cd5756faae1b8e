-- Stand-in for the insurer's Informix database: every table and column that the SQL in the
-- sources reads or writes, on MariaDB. Loaded afresh, and empty, by stubs/start-db.sh.
DROP DATABASE IF EXISTS insure;
CREATE DATABASE insure CHARACTER SET utf8mb4;
USE insure;

-- receipts to pay, their cheque/transfer rows and withholding tax
CREATE TABLE jarp (jarpid INT, txbrcode VARCHAR(10), dfpvrequestno VARCHAR(30), dfrpreferno VARCHAR(30),
  rprefdate DATE, amt DECIMAL(15,2), payeename VARCHAR(200), status VARCHAR(2));
CREATE TABLE jacq (jarpid INT, txbrcode VARCHAR(10), seqno INT, paytype VARCHAR(5), pibankcode VARCHAR(5),
  pibankbranchcode VARCHAR(10), pibankaccountno VARCHAR(20), compbankcode VARCHAR(10), bankcode VARCHAR(5),
  bankbranchcode VARCHAR(10), payentityid INT, payentbrcode VARCHAR(10), chequedate DATE, contaddress VARCHAR(300),
  contentbrcode VARCHAR(10), contentityid INT);
CREATE TABLE jatw (jarpid INT, txbrcode VARCHAR(10), name VARCHAR(200), descno VARCHAR(5), description VARCHAR(100),
  rate DECIMAL(15,6), taxamt DECIMAL(15,2), basicamt DECIMAL(15,2), taxid VARCHAR(20), whtaxtype VARCHAR(5),
  address VARCHAR(300));
CREATE TABLE tapyt (paytype VARCHAR(5), banktransflag VARCHAR(1), payflag VARCHAR(1));
CREATE TABLE tacbk (compbankcode VARCHAR(10), bankcode VARCHAR(5), bankbranchcode VARCHAR(10),
  bankaccountnoint VARCHAR(20));

-- entities: names, titles, addresses, payment settings, ids, bank accounts, agents
CREATE TABLE tuenm (brcode VARCHAR(10), entityid INT, version INT, lastversion VARCHAR(1), titleid INT,
  t_firstname VARCHAR(100), t_lastname VARCHAR(100), t_suffix VARCHAR(50), e_firstname VARCHAR(100),
  e_lastname VARCHAR(100), e_suffix VARCHAR(50));
CREATE TABLE tuttn (titleid INT, t_title VARCHAR(50), e_title VARCHAR(50));
CREATE TABLE tuead (brcode VARCHAR(10), entityid INT, version INT, lastversion VARCHAR(1), addressno INT,
  t_address VARCHAR(200), no VARCHAR(20), moo VARCHAR(20), t_soi VARCHAR(100), t_road VARCHAR(100),
  districtid INT, amphurid INT, provinceid INT, zipcode VARCHAR(10), email VARCHAR(100), telno1 VARCHAR(30),
  faxno VARCHAR(30));
CREATE TABLE tuepy (brcode VARCHAR(10), entityid INT, docreturnchq VARCHAR(200), deliverymethod VARCHAR(5),
  pickuplocation VARCHAR(20), incometaxno VARCHAR(20));
CREATE TABLE tueps (brcode VARCHAR(10), entityid INT, idcardno VARCHAR(20));
CREATE TABLE tuebk (brcode VARCHAR(10), entityid INT, accountno VARCHAR(20));
CREATE TABLE tueag (brcode VARCHAR(10), entityid INT, agentcode VARCHAR(20), regisno VARCHAR(30),
  level2id VARCHAR(20), level1id VARCHAR(20));
CREATE TABLE tudst (districtid INT, amphurid INT, t_districtname VARCHAR(100));
CREATE TABLE tuamp (amphurid INT, provinceid INT, t_amphurname VARCHAR(100));
CREATE TABLE tupvn (provinceid INT, t_provincename VARCHAR(100), pvn_phonecode VARCHAR(10));

-- policies, their premiums, insured, agents, motor items and fire details
CREATE TABLE jupc (txid INT, txbrcode VARCHAR(10), dfpolicyno VARCHAR(30), previouspolicyno VARCHAR(30),
  policydate DATE, effectivedate DATE, expirydate DATE, reportdate DATE, endorseseries INT,
  insurancestatus VARCHAR(2), insuranceclass VARCHAR(2), subclass VARCHAR(2), policystatus VARCHAR(2),
  flagupdate VARCHAR(1), accyear INT, kicoveryear VARCHAR(4), kicovermonth VARCHAR(2), kicoverday VARCHAR(2));
CREATE TABLE jupm (txid INT, txbrcode VARCHAR(10), polgrossprem DECIMAL(15,2), polnetgrossprem DECIMAL(15,2),
  poltax DECIMAL(15,2), polduty DECIMAL(15,2), polsuminsure DECIMAL(15,2));
CREATE TABLE jupi (txid INT, txbrcode VARCHAR(10), itemno INT, seqno INT, insbrcode VARCHAR(10),
  insentityid INT, insentversion INT, insaddrno INT);
CREATE TABLE juagi (txid INT, txbrcode VARCHAR(10), licenseagent VARCHAR(1), itemgroupno INT, agenttype VARCHAR(1),
  agnbrcode VARCHAR(10), agnentityid INT);
CREATE TABLE jmit (txid INT, txbrcode VARCHAR(10), itemno INT, motorbrcode VARCHAR(10), motorid INT, version INT,
  sendoicflag VARCHAR(1), signno VARCHAR(20), oicreference VARCHAR(30));
CREATE TABLE tmmt (motorbrcode VARCHAR(10), motorid INT, version INT, provinceid INT, newvoluntarycode VARCHAR(10),
  licenseno VARCHAR(20), chassisno VARCHAR(30));
CREATE TABLE jfpl (txid INT, txbrcode VARCHAR(10), bhtperilplorgsi DECIMAL(15,2), perilplrate DECIMAL(15,6),
  bhtperilplorggprem DECIMAL(15,2));
CREATE TABLE jflt (txid INT, txbrcode VARCHAR(10), no VARCHAR(20), moo VARCHAR(20), t_address VARCHAR(200),
  t_soi VARCHAR(100), t_road VARCHAR(100), districtid INT, zipcode VARCHAR(10));
CREATE TABLE jfir (txid INT, txbrcode VARCHAR(10), spcdpercent DECIMAL(7,2));
CREATE TABLE jfbd (txid INT, txbrcode VARCHAR(10), buildingno INT, riskexpcode VARCHAR(10));

-- endorsements
CREATE TABLE juepc (txid INT, txbrcode VARCHAR(10), pretxid INT, endorsetype VARCHAR(5), endorsedate DATE,
  dfendorseno VARCHAR(30), edeffectivedate DATE, edexpirydate DATE);
CREATE TABLE juepm (txid INT, txbrcode VARCHAR(10), polsuminsure DECIMAL(15,2), polgrossprem DECIMAL(15,2),
  polnetgrossprem DECIMAL(15,2), poltax DECIMAL(15,2), polduty DECIMAL(15,2));
CREATE TABLE juedt (txid INT, txbrcode VARCHAR(10), edtypecode VARCHAR(5));

-- applications under QA, and motor stickers
CREATE TABLE temppc (txid INT, branch VARCHAR(10), dfappno VARCHAR(30), qaflag VARCHAR(1), sqflag VARCHAR(1));
CREATE TABLE tmstk (signno VARCHAR(20), signyear VARCHAR(4), status VARCHAR(1));

-- The entity's title, first and last name; version 0 takes the last version, lang 'E' the
-- English name and any other the Thai one.
CREATE FUNCTION getname2(p_brcode VARCHAR(10), p_entityid INT, p_version INT, p_lang VARCHAR(1))
  RETURNS VARCHAR(300) READS SQL DATA
  RETURN (SELECT CONCAT_WS(' ', IF(p_lang = 'E', t.e_title, t.t_title), IF(p_lang = 'E', n.e_firstname, n.t_firstname),
                           IF(p_lang = 'E', n.e_lastname, n.t_lastname))
            FROM tuenm n JOIN tuttn t ON n.titleid = t.titleid
           WHERE n.brcode = p_brcode AND n.entityid = p_entityid
             AND (n.version = p_version OR (p_version = 0 AND n.lastversion = 'Y'))
           LIMIT 1);

-- the payment documents that SQLjdbc.main reads
DROP DATABASE IF EXISTS truemoney;
CREATE DATABASE truemoney CHARACTER SET utf8mb4;
CREATE TABLE truemoney.RequestPayment (cpgTransactionID VARCHAR(40), paymentID INT);
CREATE TABLE truemoney.Payment (paymentID INT, documentID INT);
CREATE TABLE truemoney.Document (documentID INT, document BLOB);

-- the programs' own user
CREATE USER IF NOT EXISTS 'insure'@'%' IDENTIFIED BY 'insure-batch';
GRANT ALL ON insure.* TO 'insure'@'%';
GRANT ALL ON truemoney.* TO 'insure'@'%';
