/*
 * Loads five native libraries on construction and exposes one native command that takes a source
 * string and a destination string.
 */
package com.brivira.lib_bes_ota.d3dsdk;

public class ImageMagic {
    public ImageMagic() throws Exception {
        System.loadLibrary("ImageMagic");
        System.loadLibrary("imagequant");
        System.loadLibrary("png");
        System.loadLibrary("quantcmd");
        System.loadLibrary("lcms2");
    }

    public native void MagickImageCommande(String from,String to);

}
