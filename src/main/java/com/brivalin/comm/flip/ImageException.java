/*
 * A checked exception for this package that carries only a message.
 */
package com.brivalin.comm.flip;

final class ImageException extends Exception {
    
    
    private static final long VERSION_ID = -3241033488141442594L;
    
    public ImageException(String msg) {
        super(msg);
    }
}
