/*
 * Looks up drawables and atlas regions by name. When the plain name is not found, it tries the
 * same name with the "[Shared Assets]/" prefix. Both lookups read the static skin and texture
 * atlas held in Assets, so those must be loaded first.
 */
package com.brarorio.pixelsoldiers.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.brarorio.pixelsoldiers.Loggy;

public class AssetGetter
{
	private static final String SHARED_ASSETS_DIR = "[Shared Assets]/";

	public static Drawable getDrawable(String drawableName)
	{
		// With no skin loaded, returns a drawable that draws nothing and reports zero for every
		// size.
		if (Assets.skin == null)
		{
			return MockDrawable.getMockDrawable();
		} else
		{
			// The skin is checked for a TextureRegion under the plain name. If none exists, the
			// prefixed name is requested, so "web.up" becomes "[Shared Assets]/web.up".
			if (!Assets.skin.has(drawableName, TextureRegion.class))
			{
				return Assets.skin.getDrawable(SHARED_ASSETS_DIR + drawableName);
			} else
			{
				return Assets.skin.getDrawable(drawableName);
			}

		}


	}

	public static TextureAtlas.AtlasRegion getAtlasRegion(String atlasRegionName)
	{
		TextureAtlas.AtlasRegion tar = Assets.textureAtlas.findRegion(atlasRegionName);
		if (tar == null)
		{
			tar = Assets.textureAtlas.findRegion(SHARED_ASSETS_DIR + atlasRegionName);
			// When neither name exists, this logs and returns null rather than throwing.
			if (tar == null)
			{
				Loggy.Log("Asset " + atlasRegionName + " not found." +
						" Maybe the [Shared Fonts] folder is missing from " +
						"'fonts'" +
						" directory, or the [Shared Assets] folder is missing " +
						"in the '-packin' directory?");

			}
		}
		return tar;

	}

	/**
	 * Uses the same two-step lookup as getAtlasRegion, but a miss returns null with nothing
	 * logged.
	 */
	public static TextureAtlas.AtlasRegion getAtlasRegionNoLog(String atlasRegionName)
	{
		TextureAtlas.AtlasRegion tar = Assets.textureAtlas.findRegion(atlasRegionName);
		if (tar == null)
		{
			tar = Assets.textureAtlas.findRegion(SHARED_ASSETS_DIR + atlasRegionName);
		}
		return tar;

	}


}
