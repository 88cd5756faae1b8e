-- One new motor policy (txid 101) with an unsent item and an item already sent, and its
-- endorsement (txid 102, net premium 150.00) whose item is unsent and carries the same vehicle
-- as the policy's first item.
INSERT INTO tupvn VALUES (10, 'กรุงเทพมหานคร', '10');
INSERT INTO tuttn VALUES (1, 'นาย', 'Mr.'), (2, 'นาง', 'Mrs.');
INSERT INTO tuenm VALUES ('000', 2001, 1, 'Y', 1, 'สมชาย', 'ใจดี', NULL, 'Somchai', 'Jaidee', NULL),
  ('000', 3001, 1, 'Y', 2, 'สุดา', 'ขายดี', NULL, 'Suda', 'Khaidee', NULL);
INSERT INTO tueps VALUES ('000', 2001, '3100100100011');
INSERT INTO tueag VALUES ('000', 3001, 'AG001', 'REG-9', 'L2', 'L1');
INSERT INTO jupc (txid, txbrcode, dfpolicyno, policydate, effectivedate, expirydate, reportdate, endorseseries,
  insurancestatus, insuranceclass, subclass) VALUES
  (101, '000', 'P-MO-0001', '2024-01-05', '2024-01-10', '2025-01-10', NULL, 0, 'AA', 'MO', 'C'),
  (102, '000', 'P-MO-0001', '2024-01-05', '2024-01-10', '2025-01-10', '2024-03-01', 1, 'AA', 'MO', 'C');
INSERT INTO jupi VALUES (101, '000', 1, 1, '000', 2001, 1, 1), (102, '000', 1, 1, '000', 2001, 1, 1);
INSERT INTO juagi VALUES (101, '000', 'Y', 1, 'A', '000', 3001), (102, '000', 'Y', 1, 'A', '000', 3001);
INSERT INTO juepc VALUES (102, '000', 101, 'E1', '2024-03-01', 'E/0001/67', '2024-03-05', '2025-01-10');
INSERT INTO juepm VALUES (102, '000', 50000.00, 160.00, 150.00, 1.00, 0.60);
INSERT INTO tmmt VALUES ('000', 501, 1, 10, '110', '1กข1234', 'CHS001'), ('000', 502, 1, 10, '110', '2กข5678', 'CHS002');
INSERT INTO jmit VALUES (101, '000', 1, '000', 501, 1, 'N', 'STK1', NULL), (101, '000', 2, '000', 502, 1, 'Y', 'STK2', NULL),
  (102, '000', 1, '000', 501, 1, 'N', 'STK3', NULL);
