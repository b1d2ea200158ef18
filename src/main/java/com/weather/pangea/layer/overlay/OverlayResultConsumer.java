/*
 * Delivers a stream result to a target picked by kind: 0 pushes clustering results into a subject,
 * and 1 sets a renderer's overlay list. Kind 2 and any other kind pass collections to the static
 * handlers of the streaming feature and overlay layers. The target's type must match the kind,
 * since each branch casts it.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.render.overlay.OverlayRenderer;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.Subject;

import java.util.Collection;
import java.util.List;

public final class OverlayResultConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public OverlayResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object payload) {
        switch (kind) {
            case 0:
                Subject processor = (Subject) target;
                processor.onNext((FeatureClusterer.ClusterResults) payload);
                break;
            case 1:
                ((OverlayRenderer) target).setOverlays((List) payload);
                break;
            case 2:
                StreamingFeatureLayer.handleFeatures((StreamingFeatureLayer) target, (Collection) payload);
                break;
            default:
                StreamingOverlayLayer.handleOverlays((StreamingOverlayLayer) target, (Collection) payload);
        }
    }
}
