package javax.microedition.media.protocol;

import javax.microedition.media.Controllable;

/**
 * Stand-in for MMAPI's SourceStream, which MicroEmulator lacks: one stream of a DataSource.
 */
public interface SourceStream extends Controllable {
}
