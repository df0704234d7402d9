// Stand-in for TakePhoto's result: the picture handed to takeSuccess/takeFail.
package com.jph.takephoto.model;

public class TResult {

    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
