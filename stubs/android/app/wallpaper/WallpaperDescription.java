// Host stand-in: Robolectric 4.18.1's WallpaperManager shadow refers to this Android 16 (API 36) class, which the
// SDK 35 android-all jar lacks, so WallpaperManager.getInstance fails without it. PicSeL never uses it; on a
// device the platform's own class is loaded instead.
package android.app.wallpaper;

public final class WallpaperDescription {
}
