/*
 * Holds three hard-coded XML resource ids as mutable static ints.
 */
package unnamed;

public abstract class XmlRes {

    public static int network_security_config = 2132082693;

    public static int provider_paths = 2132082694;

    public static int screen_settings = 2132082695;
}
