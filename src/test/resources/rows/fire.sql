-- Fire policies: 201, a renewal of FR-000-66-00000999, and 202 take effect a month back; 203
-- three months back; 204, a month back, has a policy number, and a previous one, too short to give
-- a run number.
-- 201 has its insured, address, location, account, id card, agent, broker, receipt, building
-- and discount, and an endorsement (txid 301).
INSERT INTO jupc (txid, txbrcode, dfpolicyno, previouspolicyno, policydate, effectivedate, expirydate, reportdate,
  endorseseries, insurancestatus, insuranceclass, subclass, policystatus, accyear, kicoveryear, kicovermonth, kicoverday) VALUES
  (201, '000', 'FR-000-67-00001234', 'FR-000-66-00000999', CURDATE() - INTERVAL 1 MONTH, CURDATE() - INTERVAL 1 MONTH,
   CURDATE() + INTERVAL 11 MONTH, CURDATE() - INTERVAL 1 MONTH, 0, 'AA', 'FR', 'FR', 'PC', 2024, '1', '0', '0'),
  (202, '000', 'FR-000-67-00001235', NULL, CURDATE() - INTERVAL 1 MONTH, CURDATE() - INTERVAL 1 MONTH,
   CURDATE() + INTERVAL 11 MONTH, CURDATE() - INTERVAL 1 MONTH, 0, 'AA', 'FR', 'FR', 'PC', 2024, '1', '0', '0'),
  (203, '000', 'FR-000-67-00001236', NULL, CURDATE() - INTERVAL 3 MONTH, CURDATE() - INTERVAL 3 MONTH,
   CURDATE() + INTERVAL 9 MONTH, CURDATE() - INTERVAL 3 MONTH, 0, 'AA', 'FR', 'FR', 'PC', 2024, '1', '0', '0'),
  (204, '000', 'FR-SHORT', 'FR-OLD', CURDATE() - INTERVAL 1 MONTH, CURDATE() - INTERVAL 1 MONTH,
   CURDATE() + INTERVAL 11 MONTH, CURDATE() - INTERVAL 1 MONTH, 0, 'AA', 'FR', 'FR', 'PC', 2024, '1', '0', '0');
INSERT INTO jupm VALUES (201, '000', 1000.00, 900.00, 63.00, 4.00, 500000.00), (202, '000', 800.00, 700.00, 49.00, 3.00, 400000.00),
  (203, '000', 800.00, 700.00, 49.00, 3.00, 400000.00), (204, '000', 800.00, 700.00, 49.00, 3.00, 400000.00);
INSERT INTO jfpl VALUES (201, '000', 500000.00, 0.002, 1000.00);
INSERT INTO tuttn VALUES (1, 'นาย', 'Mr.'), (2, 'นางสาว', 'Miss');
INSERT INTO tuenm (brcode, entityid, version, lastversion, titleid, t_firstname, t_lastname)
  VALUES ('000', 4001, 1, 'Y', 1, 'มานะ', 'รักดี'), ('000', 4002, 1, 'Y', 2, 'มานี', 'รักดี');
INSERT INTO jupi VALUES (201, '000', 1, 1, '000', 4001, 1, 1), (201, '000', 2, 1, '000', 4002, 1, 1);
INSERT INTO tuead (brcode, entityid, version, lastversion, addressno, t_address, no, moo, t_soi, t_road, districtid,
  amphurid, provinceid, zipcode, telno1, faxno) VALUES ('000', 4001, 1, 'Y', 1, 'หมู่บ้านสุข', '12', '3', 'ซอยหนึ่ง', 'ถนนสอง', 1, 1, 10, '10110', '021234567', '021234568');
INSERT INTO tudst VALUES (1, 1, 'คลองเตย');
INSERT INTO jflt VALUES (201, '000', '55', '4', 'อาคารโกดัง', 'ซอยสาม', 'ถนนสี่', 1, '10120');
INSERT INTO tuebk VALUES ('000', 4001, 'ACC-4001');
INSERT INTO tueps VALUES ('000', 4001, '3100100100041');
INSERT INTO juagi VALUES (201, '000', 'Y', 1, 'A', '000', 5001), (201, '000', 'N', 1, 'B', '000', 5002);
INSERT INTO tueag VALUES ('000', 5001, 'AGT01', NULL, NULL, NULL), ('000', 5002, 'BRK01', NULL, NULL, NULL);
INSERT INTO jarp VALUES (901, '000', 'PV901', 'FR-000-67-00001234', '2024-01-20', 1067.00, 'มานะ รักดี', 'A');
INSERT INTO jfbd VALUES (201, '000', 1, 'R01');
INSERT INTO jfir VALUES (201, '000', 10.00);
INSERT INTO juepc VALUES (301, '000', 201, 'E1', '2024-02-01', 'FR/E0001/67', '2024-02-05', '2025-01-10');
INSERT INTO juepm VALUES (201, '000', 500000.00, 120.00, 100.00, 7.00, 1.00);
INSERT INTO juedt VALUES (301, '000', '01');
