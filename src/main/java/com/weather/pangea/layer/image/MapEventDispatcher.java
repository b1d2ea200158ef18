/*
 * One instance per kind code serves as several stream callbacks, and every interface method except
 * successors and create switches on that code. apply maps touch and long-touch result events
 * through static helpers on the data and simple vector layers, and maps errors through the product
 * info refresher. test runs the matching touch filters, and accepts filters compiler names,
 * symbols and token kinds. Because a kind with no case falls to the default branch, a kind meant
 * for one method still yields a result from another.
 */
package com.weather.pangea.layer.image;

import com.google.common.graph.SuccessorsFunction;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.weather.pangea.event.MapLongTouchedResultEvent;
import com.weather.pangea.event.MapTouchedResultEvent;
import com.weather.pangea.layer.internal.ProductInfoRefresher;
import com.weather.pangea.mapbox.layer.vector.DataVectorLayer;
import com.weather.pangea.mapbox.layer.vector.SimpleVectorLayer;

import dagger.internal.codegen.validation.ValidationReport;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import org.openjdk.javax.tools.StandardJavaFileManager;
import org.openjdk.tools.javac.code.Symbol;
import org.openjdk.tools.javac.model.FilteredMemberList;
import org.openjdk.tools.javac.parser.Tokens;
import org.openjdk.tools.javac.util.Filter;
import org.openjdk.tools.javac.util.Name;
import org.openjdk.tools.javac.util.Names;

public final class MapEventDispatcher implements Function, Predicate, SuccessorsFunction, StandardJavaFileManager.PathFactory, Filter, ComponentFactory {

    /**
     * Fixed at construction; successors and create ignore it.
     */
    public final int kind;

    public MapEventDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Iterable successors(Object payload) {
        int ignored = ValidationReport.a;
        return null;
    }

    @Override
    public boolean accepts(Object payload) {
        switch (kind) {
            // Kind 21 accepts a name unless it is the very same instance as either of two entries
            // in the names table that owns it. Kind 22 accepts only the instance identical to the
            // first of those entries. Both compare by reference, not equals.
            case 21:
                final Name n21 = (Name) payload;
                Names names21 = n21.table.names;
                return n21 != names21.H && n21 != names21.v;
            case 22:
                final Name n22 = (Name) payload;
                return n22 == n22.table.names.H;
            case 23:
                final Symbol s23 = (Symbol) payload;
                // Kind 23 keeps a symbol exactly when the static FilteredMemberList check returns
                // false.
                return !FilteredMemberList.a(s23);
            default:
                // Default branch returns true only for identifier, underscore, assert and enum
                // tokens, and rejects every other token kind, including other keywords.
                final Tokens.TokenKind tokenKind = (Tokens.TokenKind) payload;
                return tokenKind == Tokens.TokenKind.IDENTIFIER || tokenKind == Tokens.TokenKind.UNDERSCORE || tokenKind == Tokens.TokenKind.ASSERT || tokenKind == Tokens.TokenKind.ENUM;
        }
    }

    @Override public Object apply(Object payload) {
        switch (kind) {
            // Even kinds map touch events, while kinds 1 and 2 belong to the refresher's error
            // path. A kind with no case here, such as 3, falls to the simple vector layer's
            // other-touch mapping and casts its payload to a touch event.
            case 0:
                return DataGeoImageLayer.mapTouchEvent((MapTouchedResultEvent) payload);
            case 1:
                final Throwable t = (Throwable) payload;
                return ProductInfoRefresher.mapError(t);
            case 2:
                // Kind 2 receives a whole Flowable rather than a single item and returns the
                // refresher's result for that stream.
                final Flowable good = (Flowable) payload;
                return ProductInfoRefresher.mapErrors(good);
            case 4:
                final MapTouchedResultEvent evt = (MapTouchedResultEvent) payload;
                return DataVectorLayer.mapTouchEvent(evt);
            case 6:
                return DataVectorLayer.mapLongTouchEvent((MapLongTouchedResultEvent) payload);
            case 8:
                final MapLongTouchedResultEvent le = (MapLongTouchedResultEvent) payload;
                return DataVectorLayer.mapOtherLongTouchEvent(le);
            case 10:
                return DataVectorLayer.mapOtherTouchEvent((MapTouchedResultEvent) payload);
            case 12:
                return SimpleVectorLayer.mapLongTouchEvent((MapLongTouchedResultEvent) payload);
            case 14:
                return SimpleVectorLayer.mapTouchEvent((MapTouchedResultEvent) payload);
            case 16:
                return SimpleVectorLayer.mapOtherLongTouchEvent((MapLongTouchedResultEvent) payload);
            default:
                return SimpleVectorLayer.mapOtherTouchEvent((MapTouchedResultEvent) payload);
        }
    }

    @Override public boolean test(Object payload) {
        switch (kind) {
            // Each test kind is paired with the apply kind one above it for the same layer and
            // event type. For example, 3 checks the DataVectorLayer touch events that apply kind 4
            // maps, and 15 checks the long touches that kind 16 maps.
            case 3:
                return  DataVectorLayer.testTouchEvent((MapTouchedResultEvent) payload);
            case 5:
                return  DataVectorLayer.testLongTouchEvent((MapLongTouchedResultEvent) payload);
            case 7:
                return  DataVectorLayer.testOtherLongTouchEvent((MapLongTouchedResultEvent) payload);
            case 9:
                return DataVectorLayer.testOtherTouchEvent((MapTouchedResultEvent) payload);
            case 11:
                return SimpleVectorLayer.testLongTouchEvent((MapLongTouchedResultEvent) payload);
            case 13:
                return SimpleVectorLayer.testTouchEvent((MapTouchedResultEvent) payload);
            case 15:
                return SimpleVectorLayer.testOtherLongTouchEvent((MapLongTouchedResultEvent) payload);
            // Any other kind, including even ones, ends here and casts its payload to a touch
            // event.
            default:
                return SimpleVectorLayer.testOtherTouchEvent((MapTouchedResultEvent) payload);
        }
    }

    /**
     * Ignores kind and returns the result of a static AbtRegistrar method given the container.
     */
    @Override
    public Object create(ComponentContainer payload) {
        return AbtRegistrar.a(payload);
    }
}
