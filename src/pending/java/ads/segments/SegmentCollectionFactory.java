/*
 * Returns a new MaxSegmentCollection builder, backed by the AppLovin implementation class, on each
 * call.
 */
package ads.segments;

import com.applovin.impl.mediation.MaxSegmentCollectionImpl;
import com.applovin.mediation.MaxSegmentCollection;

public abstract class SegmentCollectionFactory {

    public static final MaxSegmentCollection.Builder newBuilder() {
        return new MaxSegmentCollectionImpl.BuilderImpl();
    }
}
