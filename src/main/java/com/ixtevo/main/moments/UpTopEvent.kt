/*
 * Posted on the event bus when a tab of the moments square is tapped: the moments lists scroll
 * back to their top.
 */
package com.ixtevo.main.moments

class UpTopEvent
