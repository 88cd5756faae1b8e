-- The payment document of transaction CPG001.
DELETE FROM truemoney.RequestPayment;
DELETE FROM truemoney.Payment;
DELETE FROM truemoney.Document;
INSERT INTO truemoney.RequestPayment VALUES ('CPG001', 71);
INSERT INTO truemoney.Payment VALUES (71, 81);
INSERT INTO truemoney.Document VALUES (81, 'a payment document');
