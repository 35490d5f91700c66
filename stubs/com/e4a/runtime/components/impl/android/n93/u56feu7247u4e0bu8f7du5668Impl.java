// Stand-in for the E4A picture downloader component (图片下载器): fetches a picture off the main thread
// and shows it in a picture box.
package com.e4a.runtime.components.impl.android.n93;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.components.impl.android.n4.u56feu7247u6846;

public class u56feu7247u4e0bu8f7du5668Impl extends ComponentImpl implements u56feu7247u4e0bu8f7du5668 {
    private int[] engineSettings;
    private boolean engineFlag;

    public u56feu7247u4e0bu8f7du5668Impl(ComponentContainer container) {
        super(container);
    }

    /** Cache and thread settings of E4A's download engine: remembered only (every picture is fetched directly). */
    @Override
    public void 初始化下载引擎(int 参数1, int 参数2, int 参数3, int 参数4, boolean 参数5) {
        engineSettings = new int[] {参数1, 参数2, 参数3, 参数4};
        engineFlag = 参数5;
    }

    /** Fetches the picture and shows it in the box; the box shows no picture when the fetch or decoding fails. */
    @Override
    public void 加载图片(String 网址, u56feu7247u6846 图片框) {
        ImageView view = (ImageView) ((ViewComponent) 图片框).getView();
        fetch(网址, null, body -> {
            Bitmap b = body == null ? null : BitmapFactory.decodeByteArray(body, 0, body.length);
            view.setImageBitmap(b);
        });
    }
}
