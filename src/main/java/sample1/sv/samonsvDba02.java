package sample1.sv;

/**
 * 検索とデータ送信のサンプルです.
 * samonsvDba01 と同じ流れ(同じ検索)です。
 *
 */
public class samonsvDba02 extends samonsvDba01 {
}
