/*
 * Defines the inbox value type and the pieces that turn inbox rows into objects. The Type enum
 * maps integer codes to inbox kinds, and TYPE_ADAPTER stores a Type as that code. FACTORY joins
 * the AutoValue constructor with these adapters, so MAPPER and MAPPER_FULL can build InboxEntity
 * and InboxFull from query cursors.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.valrinex.android.files.data.util.TypeColumnAdapter;
import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;

@AutoValue
public abstract class InboxEntity implements InboxModel {

    public enum Type {
        ALL_INBOXES(1),
        MY_INBOX(2),
        SENT(3),
        ARCHIVED(4),
        TRASHED(5),
        DROPBOX_ID(6);

        /**
         * Reverse lookup from code to constant, filled once by the static block below. Codes must
         * stay unique, or a later constant overwrites an earlier one.
         */
        private static SparseArray<InboxEntity.Type> map = new SparseArray<>();

        static {
            for (InboxEntity.Type eType : InboxEntity.Type.values()) {
                map.put(eType.value, eType);
            }
        }

        public final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Returns null for any code no constant uses, such as 0 or 7, because SparseArray.get
         * yields null for a missing key.
         */
        public static InboxEntity.Type valueOf(int pageType) {
            return map.get(pageType);
        }
    }

    private static final ColumnAdapter<InboxEntity.Type, Long> TYPE_ADAPTER = new ColumnAdapter<InboxEntity.Type, Long>() {
        @Override
        @NonNull
        public InboxEntity.Type decode(Long databaseValue) {
            return InboxEntity.Type.valueOf(databaseValue.intValue());
        }

        @Override
        public Long encode(@NonNull InboxEntity.Type value) {
            // Stores the constant's code, so ARCHIVED is written as 4.
            return (long) value.value;
        }
    };

    public static final InboxModel.Factory<InboxEntity> FACTORY = new InboxModel.Factory<>(
            AutoValue_InboxEntity::new,
            TYPE_ADAPTER,
            TypeColumnAdapter.INSTANT_ADAPTER,
            TypeColumnAdapter.INSTANT_ADAPTER,
            TypeColumnAdapter.INSTANT_ADAPTER
    );

    public static final RowMapper<InboxEntity> MAPPER = FACTORY.select_by_idMapper();

    @AutoValue
    public abstract static class InboxFull implements Select_full_by_workspace_id_orderedModel<InboxEntity, DropboxEntity> {

    }

    public static final RowMapper<InboxFull> MAPPER_FULL =
            FACTORY.select_full_by_workspace_id_orderedMapper(AutoValue_InboxEntity_InboxFull::new, AutoValue_DropboxEntity.FACTORY);

}
