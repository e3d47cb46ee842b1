// Stand-in for YACL v3's ColorControllerBuilder: a colour typed as r,g,b,a (each 0 to 255).
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.awt.Color;

public interface ColorControllerBuilder extends ControllerBuilder<Color> {
    static ColorControllerBuilder create(Option<Color> option) {
        return new ColorControllerBuilder() {
            @Override
            public Color parse(String text) {
                String[] c = text.split(",");
                // Alpha is always typed here; YACL's colour controller edits alpha only when
                // allowAlpha is set.
                if (c.length != 4) throw new IllegalArgumentException("expected r,g,b,a");
                return new Color(Integer.parseInt(c[0].trim()), Integer.parseInt(c[1].trim()),
                        Integer.parseInt(c[2].trim()), Integer.parseInt(c[3].trim()));
            }

            @Override
            public String format(Color c) {
                return c.getRed() + "," + c.getGreen() + "," + c.getBlue() + "," + c.getAlpha();
            }
        };
    }
}
