package com.valrinex.android.files.internal.di.module;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrinex.android.files.data.repository.net.entity.UserApiEntity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The API entities go through the Gson that NetModule builds for Retrofit: the AutoValue-Gson
 * adapters read the server's snake_case keys and write them back.
 */
public class NetModuleGsonTest {

    private final NetModule netModule = new NetModule();
    private final Gson gson = netModule.provideGson(netModule.provideAutoValueAdapterFactory());

    @Test
    public void readsAndWritesAUserWithItsOrganization() {
        String json = "{\"id\":\"101\",\"email\":\"alice@example.com\",\"first_name\":\"Alice\","
                + "\"last_name\":\"Martin\",\"default_workspace_id\":\"201\",\"member_of_any_workspace\":true,"
                + "\"organization\":{\"id\":\"1\",\"name\":\"Example Org\",\"subdomain_name\":\"example\"}}";

        UserApiEntity user = gson.fromJson(json, UserApiEntity.class);

        assertEquals("101", user.id());
        assertEquals("Alice", user.firstName());
        assertEquals("201", user.defaultWorkspaceId());
        assertEquals(Boolean.TRUE, user.memberOfAnyWorkspace());
        assertNull(user.ibmUid());
        assertEquals("example", user.organization().subDomainName());

        JsonObject written = new JsonParser().parse(gson.toJson(user)).getAsJsonObject();
        assertEquals("Martin", written.get("last_name").getAsString());
        assertEquals("Example Org", written.getAsJsonObject("organization").get("name").getAsString());
        assertFalse(written.has("lastName"));
    }
}
