// Stand-in for DanmakuFlameMaster's BaseDanmakuParser (not served): holds a data source and
// turns it into Danmakus. No danmaku engine comes with it.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {

	protected IDataSource<?> mDataSource;

	public BaseDanmakuParser load(IDataSource<?> source) {
		mDataSource = source;
		return this;
	}

	protected abstract Danmakus parse();
}
