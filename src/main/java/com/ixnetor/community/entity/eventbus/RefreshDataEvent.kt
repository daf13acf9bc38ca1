/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package com.ixnetor.community.entity.eventbus

class RefreshDataEvent {
}
