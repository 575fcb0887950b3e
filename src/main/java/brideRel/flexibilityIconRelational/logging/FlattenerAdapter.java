/*
 * Lets a Flattener, which takes no time argument, serve where XLog expects a Flattener2, by
 * forwarding level, tag and message to it and discarding timeMillis.
 */
package brideRel.flexibilityIconRelational.logging;

import com.elvishew.xlog.flattener.Flattener;
import com.elvishew.xlog.flattener.Flattener2;

/**
 * Adapts a {@link Flattener} to the {@link Flattener2} interface, ignoring the timestamp.
 */
class FlattenerAdapter implements Flattener2 {

    final LogBuilder logBuilder;
    final Flattener flattener;

    FlattenerAdapter(LogBuilder builder, Flattener flattener) {
        this.logBuilder = builder;
        this.flattener = flattener;
    }


    @Override
    public CharSequence flatten(long timeMillis, int level, String tag, String message) {
        return flattener.flatten(level, tag, message);
    }
}
