-- Three QA-flagged applications of class MO, one flagged of class FR and one MO not flagged.
INSERT INTO jupc (txid, txbrcode, dfpolicyno, policydate, insuranceclass) VALUES
  (601, '000', 'P-MO-0601', '2024-04-01', 'MO'), (602, '000', 'P-MO-0602', '2024-04-02', 'MO'),
  (603, '001', 'P-MO-0603', '2024-04-03', 'MO'), (604, '000', 'P-FR-0604', '2024-04-04', 'FR'),
  (605, '000', 'P-MO-0605', '2024-04-05', 'MO');
INSERT INTO temppc VALUES (601, '000', 'A-0601', 'Y', NULL), (602, '000', 'A-0602', 'Y', NULL), (603, '001', 'A-0603', 'Y', NULL),
  (604, '000', 'A-0604', 'Y', NULL), (605, '000', 'A-0605', 'N', NULL);
