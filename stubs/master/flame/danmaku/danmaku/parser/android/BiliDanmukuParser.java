// Stand-in for DanmakuFlameMaster's BiliDanmukuParser (not served). Without the danmaku
// engine there is nothing to parse into, so it gives an empty Danmakus.
package master.flame.danmaku.danmaku.parser.android;

import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class BiliDanmukuParser extends BaseDanmakuParser {

	@Override
	protected Danmakus parse() {
		return new Danmakus();
	}
}
