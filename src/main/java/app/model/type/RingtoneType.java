/*
 * Six constants; ordinal() follows this declaration order, so inserting or reordering shifts the
 * ordinals.
 */
package app.model.type;

public enum RingtoneType {
    RINGTONE, CONTACT, NOTIFICATION, ALARM, DOWNLOAD, DELETE
}
