-- sample1 のデータベース定義と初期データです。
DROP TABLE IF EXISTS tbyscslogin;
DROP TABLE IF EXISTS tbyscsmenu;
DROP TABLE IF EXISTS tbyscsuser;

-- ユーザマスタ (jauth: 業務権限の文字列。'*' はその権限なし)
CREATE TABLE tbyscsuser (
	division	VARCHAR(10) NOT NULL,
	userid		VARCHAR(20) PRIMARY KEY,
	passwd		VARCHAR(40) NOT NULL,
	email		VARCHAR(80),
	menuid		VARCHAR(20),
	auth		INT NOT NULL,
	jauth		VARCHAR(20) NOT NULL,
	jinfo		VARCHAR(80)
);

-- ログイン中のユーザ
CREATE TABLE tbyscslogin (
	division	VARCHAR(10),
	section		VARCHAR(10),
	userid		VARCHAR(20) NOT NULL,
	email		VARCHAR(80),
	menuid		VARCHAR(20),
	auth		INT,
	jauth		VARCHAR(20),
	jinfo		VARCHAR(80),
	itime		TIMESTAMP NOT NULL
);

-- メニュー (auth: 必要な権限レベル, jauth: 必要な業務権限)
CREATE TABLE tbyscsmenu (
	menuid		VARCHAR(20) NOT NULL,
	pos			INT NOT NULL,
	title		VARCHAR(40),
	pgmname		VARCHAR(40),
	param		VARCHAR(40),
	auth		INT NOT NULL,
	jauth		VARCHAR(20) NOT NULL,
	PRIMARY KEY (menuid, pos)
);

INSERT INTO tbyscsuser VALUES
	('001', 'ysuser01', 'ysuser01', 'ysuser01@example.com', 'topm001', 9, 'abcde', 'admin'),
	('001', 'ysuser02', 'ysuser02', 'ysuser02@example.com', 'topm001', 5, 'abc**', 'sales'),
	('001', 'ysuser03', 'PASSWORD_PLACEHOLDER', 'ysuser03@example.com', 'topm001', 3, 'ab***', 'sales'),
	('001', 'ysuser04', 'ysuser04', 'ysuser04@example.com', 'topm001', 1, '*b***', 'staff'),
	('001', 'ysuser05', 'ysuser05', 'ysuser05@example.com', 'topm001', 1, '**c**', 'staff'),
	('001', 'ysuser06', 'ysuser06', 'ysuser06@example.com', 'topm001', 2, 'a**d*', 'staff'),
	('001', 'ysuser07', 'ysuser07', 'ysuser07@example.com', 'topm001', 2, '*****', 'guest'),
	('001', 'ysuser08', 'ysuser08', 'ysuser08@example.com', 'topm001', 4, 'abcd*', 'staff'),
	('002', 'ysuser09', 'ysuser09', 'ysuser09@example.com', 'topm002', 5, 'abcde', 'other');

INSERT INTO tbyscsmenu VALUES
	('topm001', 1, 'menu1', 'samontsEcho', '', 1, '*****'),
	('topm001', 2, 'menu2', 'samontsDba01', '', 3, 'a****'),
	('topm001', 3, 'menu3', 'samontsDba04', '', 5, 'a****'),
	('topm001', 4, 'menu4', 'samontsPdf01', '', 1, '**c**'),
	('topm001', 5, 'menu5', 'samrbtsSubm', '', 2, 'ab***'),
	('topm002', 1, 'menu1', 'samontsEcho', '', 1, '*****');
