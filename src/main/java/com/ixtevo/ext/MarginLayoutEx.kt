/*
 * Declares an abstract class with a private constructor, so it can't be instantiated and can only
 * be extended from inside its own body.
 */
package com.ixtevo.ext

abstract class MarginLayoutEx private constructor()
