package javax.microedition.media.protocol;

import java.io.IOException;

import javax.microedition.media.Controllable;

/**
 * Stand-in for MMAPI's DataSource, which MicroEmulator lacks: a media source named by a locator.
 */
public abstract class DataSource implements Controllable {

    /**
     * The locator is dropped; MMAPI keeps it for getLocator.
     */
    public DataSource(String locator) {
    }

    public abstract String getContentType();

    public abstract void connect() throws IOException;

    public abstract void disconnect();

    public abstract void start() throws IOException;

    public abstract void stop() throws IOException;

    public abstract SourceStream[] getStreams();
}
