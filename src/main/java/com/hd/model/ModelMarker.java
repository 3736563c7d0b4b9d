/*
 * Declares an empty interface that types can implement as a tag.
 */
package com.hd.model;

public interface ModelMarker {
    
}
