-- The payer (entity 1 at branch 000), its account at each of the five banks under one company
-- bank code, and five cheque receipts: two on 15 January 2024 (one with withholding tax, one
-- without), three on 20 January 2024 (none, two WHT payees, three WHT payees).
INSERT INTO tuttn VALUES (1, 'บริษัท', 'COMPANY');
INSERT INTO tuenm (brcode, entityid, version, lastversion, titleid, t_firstname, t_lastname, e_firstname, e_lastname)
  VALUES ('000', 1, 1, 'Y', 1, 'ประกันภัย', 'จำกัด', 'Sample Insurance', 'Ltd');
INSERT INTO tuead (brcode, entityid, version, lastversion, addressno, t_address, no, moo, t_soi, t_road,
  districtid, amphurid, provinceid, zipcode) VALUES ('000', 1, 1, 'Y', 1, 'อาคารหนึ่ง', '99', '1', 'สุขุมวิท 1', 'สุขุมวิท', 1, 1, 10, '10110');
INSERT INTO tuead (brcode, entityid, version, lastversion, addressno, email) VALUES ('000', 11, 1, 'Y', 1, 'payee11@example.com');
INSERT INTO tudst VALUES (1, 1, 'คลองเตย');
INSERT INTO tuamp VALUES (1, 10, 'คลองเตย');
INSERT INTO tupvn VALUES (10, 'กรุงเทพมหานคร', '10');
INSERT INTO tuepy VALUES ('000', 1, NULL, NULL, NULL, '0105500000001'),
  ('000', 11, 'ใบเสร็จ', 'OC', 'HQ', NULL), ('000', 12, NULL, 'OC', 'HQ', NULL), ('000', 13, NULL, 'OC', 'HQ', NULL),
  ('000', 14, NULL, 'OC', 'HQ', NULL), ('000', 15, NULL, 'OC', 'HQ', NULL);
INSERT INTO tapyt VALUES ('qc', 'Y', 'Q'), ('tr', 'Y', 'Q');
INSERT INTO tacbk VALUES ('C1', '006', '0001', '9876543210'), ('C1', '011', '0001', '9876543210'),
  ('C1', '017', '0001', '9876543210'), ('C1', '015', '0001', '9876543210');
INSERT INTO jarp VALUES (1, '000', 'PV001', 'RP001', '2024-01-15', 1000.00, 'ร้านหนึ่ง', 'A'),
  (2, '000', 'PV002', 'RP002', '2024-01-15', 500.00, 'ร้านสอง', 'A'),
  (3, '000', 'PV003', 'RP003', '2024-01-20', 200.00, 'ร้านสาม', 'A'),
  (4, '000', 'PV004', 'RP004', '2024-01-20', 400.00, 'ร้านสี่', 'A'),
  (5, '000', 'PV005', 'RP005', '2024-01-20', 300.00, 'ร้านห้า', 'A');
INSERT INTO jacq VALUES (1, '000', 1, 'qc', '002', '0012', '1234567890', 'C1', '017', '0010', 11, '000', '2024-01-15', 'เลขที่ 1 ถนนสุขุมวิท กรุงเทพ 10110', '000', 11),
  (2, '000', 1, 'qc', '002', '0012', '1234567891', 'C1', '017', '0010', 12, '000', '2024-01-15', 'เลขที่ 2 ถนนพระราม 4', '000', 12),
  (3, '000', 1, 'qc', '002', '0012', '1234567892', 'C1', '017', '0010', 13, '000', '2024-01-20', 'เลขที่ 3', '000', 13),
  (4, '000', 1, 'qc', '002', '0012', '1234567893', 'C1', '017', '0010', 14, '000', '2024-01-20', 'เลขที่ 4', '000', 14),
  (5, '000', 1, 'qc', '002', '0012', '1234567894', 'C1', '017', '0010', 15, '000', '2024-01-20', 'เลขที่ 5', '000', 15);
INSERT INTO jatw VALUES (1, '000', 'ร้านหนึ่ง', '1', 'ค่าบริการ', 3.00, 30.00, 1000.00, '0105500000011', '1', 'เลขที่ 1 ถนนสุขุมวิท แขวงคลองเตย เขตคลองเตย กรุงเทพมหานคร 10110'),
  (4, '000', 'B1', '1', 'ค่าบริการ', 3.00, 6.00, 200.00, '0105500000041', '1', 'ที่อยู่ B1'),
  (4, '000', 'B2', '1', 'ค่าบริการ', 3.00, 6.00, 200.00, '0105500000042', '3', 'ที่อยู่ B2'),
  (5, '000', 'C1', '1', 'ค่าบริการ', 3.00, 3.00, 100.00, '0105500000051', '1', 'ที่อยู่ C1'),
  (5, '000', 'C2', '1', 'ค่าบริการ', 3.00, 3.00, 100.00, '0105500000052', '1', 'ที่อยู่ C2'),
  (5, '000', 'C3', '1', 'ค่าบริการ', 3.00, 3.00, 100.00, '0105500000053', '1', 'ที่อยู่ C3');
