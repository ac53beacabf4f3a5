/*
 * Builds tile marker collections in one of two styles. Each builder first creates a plain
 * OpTileMarkerCollection, which registers its post box, and then replaces its two single markers
 * and four lists with ones that carry a renderer component: sprite graphics with glow settings, or
 * text. The post box refers to the collection rather than to its fields, so letters update the
 * replaced markers. Each list receives one component, which it passes on to every marker it later
 * creates.
 */
package com.brarorio.operational.tilemarker;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brarorio.operational.mapobject.renderers.MapObjectRendererComponent;
import com.brarorio.operational.mapobject.renderers.TileMarkerRendererComponentText;
import com.brarorio.pixelsoldiers.assets.Assets;
import com.brarorio.pixelsoldiers.uihelpers.AnimateSprite;

public class TileMarkerCollectionFactory {

    public static OpTileMarkerCollection getNewTileMarkerCollectionGraphics() {
        final OpTileMarkerCollection tileMarkerCollection = new OpTileMarkerCollection();
        // The selected-tile and selected-army markers glow and, unlike the lists, are not set
        // see-through.
        tileMarkerCollection.tileMarker = TileMarkerCollectionFactory.getNewTileMarkerGraphics(Assets.selectedTerrain, true);
        tileMarkerCollection.armyMarker = TileMarkerCollectionFactory.getNewTileMarkerGraphics(Assets.selectedOp, true);

        tileMarkerCollection.moveMarkerList = getNewTileMarkerGraphicsList(Assets.possibleMove, true);
        tileMarkerCollection.attackMarkerList = getNewTileMarkerGraphicsList(Assets.possibleAttack, true);
        tileMarkerCollection.mergeMarkerList = getNewTileMarkerGraphicsList(Assets.possibleRush, true);
        // The out-of-sight list is the only graphics list built without glow.
        tileMarkerCollection.lineOfSightMarkerList = getNewTileMarkerGraphicsList(Assets.losOp, false);

        return tileMarkerCollection;
    }

    public static OpTileMarkerCollection getNewTileMarkerCollectionText() {
        final OpTileMarkerCollection tileMarkerCollection = new OpTileMarkerCollection();
        // Every marker and list gets its own text renderer, and none is shared between them.
        tileMarkerCollection.tileMarker = TileMarkerCollectionFactory.getNewTileMarkerText();
        tileMarkerCollection.armyMarker = TileMarkerCollectionFactory.getNewTileMarkerText();

        tileMarkerCollection.moveMarkerList = getNewTileMarkerTextList();
        tileMarkerCollection.attackMarkerList = getNewTileMarkerTextList();
        tileMarkerCollection.mergeMarkerList = getNewTileMarkerTextList();
        tileMarkerCollection.lineOfSightMarkerList = getNewTileMarkerTextList();

        return tileMarkerCollection;
    }

    /**
     * Public, unlike the other helpers; gives a single marker its own sprite renderer component.
     */
    public static OpTileMarker getNewTileMarkerGraphics(Sprite markerSprite, boolean shouldGlow) {
        final OpTileMarker tileMarker = new OpTileMarker();
        final TileMarkerRendererComponentGraphics graphicsComponent = new TileMarkerRendererComponentGraphics();
        graphicsComponent.setMarkerSprite(markerSprite);
        graphicsComponent.setShouldGlow(shouldGlow);

        tileMarker.setGraphicsComponent(graphicsComponent);

        return tileMarker;
    }

    /**
     * Sprite overload; Java picks between this and the AnimateSprite version by the static type of
     * the asset passed, and both set up the component the same way.
     */
    private static OpTileMarkerList getNewTileMarkerGraphicsList(Sprite markerSprite, boolean shouldGlow) {
        final OpTileMarkerList tileMarkerList = new OpTileMarkerList();
        final TileMarkerRendererComponentGraphics graphicsComponent = new TileMarkerRendererComponentGraphics();
        graphicsComponent.setMarkerSprite(markerSprite);
        graphicsComponent.setShouldGlow(shouldGlow);
        // See-through is applied to list markers only, never to the single markers built above.
        graphicsComponent.setSpriteAsSeeThrough();

        tileMarkerList.setGraphicsComponent(graphicsComponent);

        return tileMarkerList;
    }

    private static OpTileMarkerList getNewTileMarkerGraphicsList(AnimateSprite markerSprite, boolean shouldGlow) {
        final OpTileMarkerList tileMarkerList = new OpTileMarkerList();
        final TileMarkerRendererComponentGraphics graphicsComponent = new TileMarkerRendererComponentGraphics();
        graphicsComponent.setMarkerSprite(markerSprite);
        graphicsComponent.setShouldGlow(shouldGlow);
        graphicsComponent.setSpriteAsSeeThrough();

        tileMarkerList.setGraphicsComponent(graphicsComponent);

        return tileMarkerList;
    }

    private static OpTileMarker getNewTileMarkerText() {
        final OpTileMarker mapMarker = new OpTileMarker();
        MapObjectRendererComponent textGraphicsComponent = getNewTextRenderer();
        mapMarker.setGraphicsComponent(textGraphicsComponent);

        return mapMarker;
    }

    private static OpTileMarkerList getNewTileMarkerTextList() {
        final OpTileMarkerList mapMarkerList = new OpTileMarkerList();
        MapObjectRendererComponent textGraphicsComponent = getNewTextRenderer();
        mapMarkerList.setGraphicsComponent(textGraphicsComponent);

        return mapMarkerList;
    }

    /**
     * Returns a new text renderer on each call.
     */
    private static MapObjectRendererComponent getNewTextRenderer() {
        return new TileMarkerRendererComponentText();
    }
}
