-- The tables the TissueInfo programs read but never create (they create ti_seq, ti_to, ti_dev
-- and TI_NULL themselves). Each is an HSQLDB text table over a file in the database's folder:
-- ti_matches over the "query,est" lines of TIMegablastSql's .dat file, tistore over one
-- accession a line, ti_report over the index that ReportParser writes.
CREATE TEXT TABLE ti_matches (qac VARCHAR(40), estac VARCHAR(40));
SET TABLE ti_matches SOURCE 'ti_matches.dat;fs=,';
CREATE TEXT TABLE tistore (ac VARCHAR(40));
SET TABLE tistore SOURCE 'tistore.txt';
CREATE TEXT TABLE ti_report (ac VARCHAR(40), filename VARCHAR(1000), startpos BIGINT, stoppos BIGINT);
SET TABLE ti_report SOURCE 'report.parsed;fs=\t';
