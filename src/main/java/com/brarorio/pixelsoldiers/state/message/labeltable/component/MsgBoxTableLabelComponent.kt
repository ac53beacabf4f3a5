/*
 * Marker type with no members for message-box label table components.
 */
package com.brarorio.pixelsoldiers.state.message.labeltable.component

interface MsgBoxTableLabelComponent
