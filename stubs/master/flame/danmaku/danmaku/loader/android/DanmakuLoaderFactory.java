// Stand-in for DanmakuFlameMaster's DanmakuLoaderFactory (not served): makes the loader for a
// data format. The Bilibili loader keeps the stream's text as its data source.
package master.flame.danmaku.danmaku.loader.android;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

public class DanmakuLoaderFactory {

	public static final String TAG_BILI = "bili";

	public static ILoader create(String tag) {
		if (!TAG_BILI.equalsIgnoreCase(tag))
			return null;
		return new ILoader() {
			private String text;

			@Override
			public void load(InputStream in) throws IllegalDataException {
				try {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) != -1;)
						out.write(buffer, 0, n);
					text = out.toString("UTF-8");
				} catch (IOException e) {
					throw new IllegalDataException(e);
				}
			}

			@Override
			public IDataSource<?> getDataSource() {
				return new IDataSource<String>() {
					@Override
					public String data() {
						return text;
					}
				};
			}
		};
	}
}
