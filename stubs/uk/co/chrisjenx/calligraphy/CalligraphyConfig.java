// Stand-in for Calligraphy's configuration: the default font that CalligraphyContextWrapper puts
// on inflated text views.
package uk.co.chrisjenx.calligraphy;

public class CalligraphyConfig {
    private static CalligraphyConfig defaultConfig;

    private final String fontPath;

    private CalligraphyConfig(Builder builder) {
        fontPath = builder.fontPath;
    }

    public static void initDefault(CalligraphyConfig config) {
        defaultConfig = config;
    }

    static CalligraphyConfig get() {
        return defaultConfig;
    }

    String getFontPath() {
        return fontPath;
    }

    public static class Builder {
        private String fontPath;

        public Builder setDefaultFontPath(String fontPath) {
            this.fontPath = fontPath;
            return this;
        }

        /**
         * Ignores the id, unlike Calligraphy, which reads this attribute for a font path set on
         * each view.
         */
        public Builder setFontAttrId(int fontAttrId) {
            return this;
        }

        public CalligraphyConfig build() {
            return new CalligraphyConfig(this);
        }
    }
}
