// Stand-in for DanmakuFlameMaster's IllegalDataException (not served): data a loader can't read.
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {

	public IllegalDataException(Throwable cause) {
		super(cause);
	}
}
