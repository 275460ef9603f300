// Stand-in for the LayaAir engine: reads config.ini's key=value lines.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Shared singleton; CheckNetwork defaults to true when absent.
 */
public class config extends Properties {
    private static config mInstance = new config();
    public boolean m_bCheckNetwork;

    public static config GetInstance() {
        return mInstance;
    }

    public void init(InputStream in) {
        try {
            load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        m_bCheckNetwork = Boolean.parseBoolean(getProperty("CheckNetwork", "true"));
    }
}
