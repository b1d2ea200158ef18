/*
 * Bundles a selector and three objects into a Callable; on call the three objects are cast to the
 * types of the selected case and forwarded to a static helper, whose result is returned. Case 0
 * passes a Uri and BitmapFactory options to DataSourceBitmapLoader.c, case 1 goes to Processor.a,
 * and every other selector value goes to FeatureDataProvider.f.
 */
package androidx.media3.datasource;

import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.work.impl.Processor;

import com.weather.pangea.dal.FeatureDataProvider;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.model.product.ProductInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class c implements Callable {
    // Selects which call is run
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public c(Object obj, Object obj2, int i, Object obj3) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.a) {
            case 0: {
                Uri uri = (Uri) this.c;
                BitmapFactory.Options options = (BitmapFactory.Options) this.d;
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.b, uri, options);
            }
            case 1:
                return Processor.a((Processor) this.b, (ArrayList) this.c, (String) this.d);
            default:
                return FeatureDataProvider.f((FeatureDataProvider) this.b, (Feature) this.c, (ProductInfo) this.d);
        }
    }
}
