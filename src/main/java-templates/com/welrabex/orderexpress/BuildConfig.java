package ${android.package};

/** Generated from src/main/java-templates by the build: do not edit. */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("${android.debug}");
    public static final String APPLICATION_ID = "${android.package}";
    public static final String BUILD_TYPE = "${android.buildType}";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = ${android.versionCode};
    public static final String VERSION_NAME = "${android.versionName}";

    private BuildConfig() {}
}
