/*
 * Models a nested JSON tag object as immutable values: TagEntity holds a TagAspera, which carries
 * optional file and node sections, a transfer id, a retry count and a usage id. Every level
 * exposes a builder for creating instances in code and a typeAdapter for Gson, and @SerializedName
 * binds each property to its snake_case JSON key. Properties without @Nullable are required, so
 * building or parsing an instance that lacks one fails instead of yielding a partial object.
 */
package com.valrinex.android.files.data.entity;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TagEntity {
    
    @SerializedName("aspera")
    public abstract TagAspera tagAspera();
    
    /**
     * The returned adapter handles nested properties with adapters obtained from the given Gson
     * instance.
     */
    public static TypeAdapter<TagEntity> typeAdapter(Gson gson) {
        return new AutoValue_TagEntity.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_TagEntity.Builder();
    }

    
    @AutoValue
    public static abstract class TagAspera {

        /**
         * Prefix that is joined with a workspace id to form a usage id; see
         * generateUsagIdTagWithWorkspace.
         */
        private static final String USAGE_ID_WORKSPACE = "aspera.files.workspace.";
        
        @SerializedName("files")
        @Nullable
        public abstract TagAsperaFile files();
        
        @SerializedName("node")
        @Nullable
        public abstract TagAsperaNode node();
        
        @SerializedName("xfer_id")
        @Nullable
        public abstract String transferId();
        
        /**
         * Boxed, so an absent retry count stays null instead of defaulting to zero.
         */
        @SerializedName("xfer_retry")
        @Nullable
        public abstract Integer transferRetry();
        
        /**
         * Usage ids for a workspace are built by generateUsagIdTagWithWorkspace below.
         */
        @SerializedName("usage_id")
        @Nullable
        public abstract String usageId();

        /**
         * Plain concatenation with the prefix: workspace id "ws42" yields
         * "aspera.files.workspace.ws42". No separator is added here because the prefix already
         * ends with a dot.
         */
        public static String generateUsagIdTagWithWorkspace(String workspaceId) {
            return USAGE_ID_WORKSPACE + workspaceId;
        }

        public static TypeAdapter<TagAspera> typeAdapter(Gson gson) {
            return new AutoValue_TagEntity_TagAspera.GsonTypeAdapter(gson);
        }

        public static Builder builder() {
            return new $AutoValue_TagEntity_TagAspera.Builder();
        }
        
        /**
         * File section of the tag, with an optional package id, package operation and workspace
         * details.
         */
        @AutoValue
        public static abstract class TagAsperaFile {
            
            @SerializedName("package_id")
            @Nullable
            public abstract String packageId();
            
            @SerializedName("package_operation")
            @Nullable
            public abstract String packageOperation();

            @SerializedName("workspace")
            @Nullable
            public abstract TagAsperaFileWorkspace workspace();

            public static Builder builder() {
                return new $AutoValue_TagEntity_TagAspera_TagAsperaFile.Builder();
            }

            public static TypeAdapter<TagAsperaFile> typeAdapter(Gson gson) {
                return new AutoValue_TagEntity_TagAspera_TagAsperaFile.GsonTypeAdapter(gson);
            }

            /**
             * Workspace details inside the file section. Unlike its parent, all eight strings are
             * required, so a workspace object that lacks any of these keys cannot be read into
             * this type.
             */
            @AutoValue
            public static abstract class TagAsperaFileWorkspace {
                
                @SerializedName("access_key")
                public abstract String accessKey();
                
                @SerializedName("id")
                public abstract String id();
                
                @SerializedName("node")
                public abstract String node();
                
                @SerializedName("share_as")
                public abstract String shareAs();
                
                @SerializedName("shared_by_email")
                public abstract String sharedByEmail();
                
                @SerializedName("shared_by_user_id")
                public abstract String sharedByUserId();
                
                @SerializedName("shared_with_name")
                public abstract String sharedWithName();
                
                @SerializedName("workspace_name")
                public abstract String workspaceName();

                public static Builder builder() {
                    return new $AutoValue_TagEntity_TagAspera_TagAsperaFile_TagAsperaFileWorkspace.Builder();
                }

                public static TypeAdapter<TagAsperaFileWorkspace> typeAdapter(Gson gson) {
                    return new AutoValue_TagEntity_TagAspera_TagAsperaFile_TagAsperaFileWorkspace.GsonTypeAdapter(gson);
                }

                /**
                 * Every setter must be called before build(), which throws while any required
                 * property is still unset; passing null to a setter throws at once.
                 */
                @AutoValue.Builder
                public static abstract class Builder {
                    public abstract Builder accessKey(String accessKey);
                    public abstract Builder id(String id);
                    public abstract Builder node(String node);
                    public abstract Builder shareAs(String shareAs);
                    public abstract Builder sharedByEmail(String sharedByEmail);
                    public abstract Builder sharedByUserId(String sharedByUserId);
                    public abstract Builder sharedWithName(String sharedWithName);
                    public abstract Builder workspaceName(String workspaceName);
                    public abstract TagAsperaFileWorkspace build();
                }
            }

            /**
             * All three properties are nullable, so any subset of them may be set before build().
             */
            @AutoValue.Builder
            public static abstract class Builder {
                public abstract Builder packageId(String packageId);
                public abstract Builder packageOperation(String packageOperation);
                public abstract Builder workspace(TagAsperaFileWorkspace tagAsperaFileWorkspace);
                public abstract TagAsperaFile build();
            }
        }
        
        /**
         * Node section of the tag; both its access key and its file id are required.
         */
        @AutoValue
        public static abstract class TagAsperaNode {
            
            @SerializedName("access_key")
            public abstract String accessKey();
            
            @SerializedName("file_id")
            public abstract String fileId();

            public static Builder builder() {
                return new $AutoValue_TagEntity_TagAspera_TagAsperaNode.Builder();
            }

            public static TypeAdapter<TagAsperaNode> typeAdapter(Gson gson) {
                return new AutoValue_TagEntity_TagAspera_TagAsperaNode.GsonTypeAdapter(gson);
            }

            @AutoValue.Builder
            public static abstract class Builder {
                public abstract Builder accessKey(String accessKey);
                public abstract Builder fileId(String fileId);
                public abstract TagAsperaNode build();
            }
        }

        /**
         * Every TagAspera property is nullable, so build() succeeds even when no setter was
         * called.
         */
        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder files(TagAsperaFile file);
            public abstract Builder node(TagAsperaNode node);
            public abstract Builder transferId(String id);
            public abstract Builder transferRetry(Integer transferRetry);
            public abstract Builder usageId(String usageId);
            public abstract TagAspera build();
        }
    }

    /**
     * tagAspera is the only property and it is required, so it must be set before build().
     */
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder tagAspera(TagAspera tagAspera);
        public abstract TagEntity build();
    }
}
