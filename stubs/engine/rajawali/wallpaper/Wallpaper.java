// Stand-in for the Rajawali engine's wallpaper service base.
package rajawali.wallpaper;

import android.service.wallpaper.WallpaperService;

public abstract class Wallpaper extends WallpaperService {
}
