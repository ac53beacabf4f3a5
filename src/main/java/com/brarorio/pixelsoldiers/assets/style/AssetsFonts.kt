package com.brarorio.pixelsoldiers.assets.style

import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter
import com.brarorio.pixelsoldiers.assets.resolution.getSizeAdaptable
import com.brarorio.pixelsoldiers.assets.resolution.getSizeUnadaptable
import com.brarorio.pixelsoldiers.settings.languages.Language

/**
 * The game's fonts, generated with FreeType from font/<language font folder><name>.ttf. Unadaptable
 * fonts have a fixed size; adaptable ones follow the screen height off desktop and are generated
 * again when that size changes. Until load() runs every font is the built-in MockFont.
 */
class AssetsFonts {
    companion object {
        /**
         * Every font made so far. A replaced font is kept here, not disposed, because labels built
         * on it may still be drawn; all of them go in dispose().
         */
        private val fonts = ArrayList<BitmapFont>()

        /**
         * One generator per font file, shared by every size made from it. They stay open because
         * the fonts render new glyphs on demand.
         */
        private val generators = HashMap<String, FreeTypeFontGenerator>()

        var fontNormalUnadaptable: BitmapFont = mockFont()
            private set
        var fontNormalSmallUnadaptable: BitmapFont = mockFont()
            private set
        @JvmStatic
        var fontButtonUnadaptable: BitmapFont = mockFont()
            private set
        var fontSandboxNumbersUnadaptable: BitmapFont = mockFont()
            private set
        var fontAirUnadaptable: BitmapFont = mockFont()
            private set
        @JvmField
        var fontGameWorldUnadaptable: BitmapFont = mockFont()
        @JvmStatic
        var fontNormalAdaptable: BitmapFont = mockFont()
            private set
        var fontTextButtonOp: BitmapFont = mockFont()
            private set

        private var language = Language.ENGLISH
        private var loaded = false
        private var adaptableScale = 0f

        fun getFontSizeUnadaptable(programmedSize: Float): Float {
            return getSizeUnadaptable(programmedSize)
        }

        fun getFontSizeAdaptable(programmedSize: Float): Float {
            return getSizeAdaptable(programmedSize)
        }

        @JvmStatic
        fun load(language: Int) {
            this.language = language
            fontNormalUnadaptable = generate(FontNormalUnadaptableParams())
            fontNormalSmallUnadaptable = generate(FontNormalSmallUnadaptableParams())
            fontButtonUnadaptable = generate(FontButtonUnadaptableParams())
            fontSandboxNumbersUnadaptable = generate(FontSandboxNumbersUnadaptableParams())
            fontAirUnadaptable = generate(FontAirUnadaptableParams())
            fontGameWorldUnadaptable = generate(FontGameWorldUnadaptableParams())
            loadAdaptableFonts()
            loaded = true
        }

        private fun loadAdaptableFonts() {
            fontNormalAdaptable = generate(FontNormalAdaptableParams())
            fontTextButtonOp = generate(FontButtonAdaptableParams())
            adaptableScale = getFontSizeAdaptable(1f)
        }

        /**
         * Fonts come from the new language's font folder, and the styles are built again on them.
         */
        @JvmStatic
        fun languageChanged(language: Int) {
            load(language)
            Styles.load()
        }

        /**
         * Only the adaptable fonts depend on the screen, and only when their size has changed. On
         * desktop it never does.
         */
        @JvmStatic
        fun resize() {
            if (loaded && getFontSizeAdaptable(1f) != adaptableScale) {
                loadAdaptableFonts()
            }
        }

        @JvmStatic
        fun dispose() {
            for (font in fonts) {
                font.dispose()
            }
            fonts.clear()
            for (generator in generators.values) {
                generator.dispose()
            }
            generators.clear()
            loaded = false
        }

        private fun mockFont(): BitmapFont {
            val font = MockFont.getMockFont()
            fonts.add(font)
            return font
        }

        /**
         * Shared settings first: the adaptable normal size and glyphs made as text needs them, so
         * any language's letters show. The font's own params then override what differs.
         */
        private fun generate(fontParams: FontParams): BitmapFont {
            val parameter = FreeTypeFontParameter()
            parameter.size = getFontSizeAdaptable(databaseNormalFontSize()).toInt()
            parameter.incremental = true
            fontParams.setUniqueFontParameters(parameter)

            val font = getGenerator(fontParams.name).generateFont(parameter)
            fonts.add(font)
            return font
        }

        private fun getGenerator(name: String): FreeTypeFontGenerator {
            // The language folder always ends in "/", which is "/" alone for the default folder,
            // e.g. "ru/normal" or "normal".
            val fontName = (Language.getFontFolder(language) + name).removePrefix("/")
            return generators.getOrPut(fontName) {
                FreeTypeFontGenerator(AssetsFontsFileLoader.getTrueTypeFontFile(fontName))
            }
        }
    }
}
