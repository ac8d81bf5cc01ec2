package sample1.com;

/**
 * ユーザ検索(samonsvDba01, samonsvDba02)で返すユーザデータクラスです.
 * 項目は tbyscsuser と同じです。
 *
 */
public class samdtDbUser extends tbyscsuser {
}
