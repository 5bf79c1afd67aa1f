/*
 * Holds a list of points, each a float data value with an xaxisFormat label String.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class Segment {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        /**
         * Primitive float, reading 0.0 when unset.
         */
        private float data;
        private String xaxisFormat;

        public float getData() {
            return data;
        }

        public String getXaxisFormat() {
            return xaxisFormat;
        }
    }

}
