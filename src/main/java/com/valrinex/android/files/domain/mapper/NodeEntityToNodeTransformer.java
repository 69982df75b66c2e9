/*
 * Converts a stored storage-node entity into the presentation Node. It copies the connection
 * fields, such as host, port, path, URL and the SSL flags, and translates the status constant by
 * constant. It holds no state between calls.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.NodeEntity;
import com.valrinex.android.files.presentation.model.Node;

public class NodeEntityToNodeTransformer
    extends BaseLayerDataTransformer<NodeEntity, Node> {

  public NodeEntityToNodeTransformer() {}

  @Override
  protected Node map(NodeEntity nodeEntity) {

    return Node.builder()
            .id(nodeEntity.id())
            .accessKey(nodeEntity.access_key())
            .host(nodeEntity.host())
            .name(nodeEntity.name())
            .port(nodeEntity.port())
            .path(nodeEntity.path())
            .url(nodeEntity.url())
            .useSSL(nodeEntity.use_ssl())
            .verifySSLCertificate(nodeEntity.verify_ssl_certificate())
            .status(transformStatus(nodeEntity.status()))
            .build();
  }

  private Node.Status transformStatus(NodeEntity.Status status) {
    // Maps OK, ERROR and DOWN by matching name. Any other constant falls through to the null
    // return, leaving the node without a status.
    switch (status) {
      case OK:
        return Node.Status.OK;
      case ERROR:
        return Node.Status.ERROR;
      case DOWN:
        return Node.Status.DOWN;
    }

    return null;
  }

}
