/*
 * Stand-in for GalleryFinal (cn.finalteam.galleryfinal, not served): photos are picked through
 * the system picker or taken with the camera app, which draw their own screens, so a theme is
 * only a name here.
 */
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    public static final ThemeConfig CYAN = new ThemeConfig();

    private ThemeConfig() {
    }
}
