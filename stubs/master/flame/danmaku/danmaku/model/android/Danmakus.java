// Stand-in for DanmakuFlameMaster's Danmakus (not served): a collection of danmaku items.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;

public class Danmakus extends ArrayList<Object> {
}
