/*
 * Contract for rendering an object as a string or onto a Writer.
 */
package formatting;

import java.io.IOException;
import java.io.Writer;

public interface ObjectWriter {
    String format(Object o);
    void write(Object o, Writer w) throws IOException;
}
