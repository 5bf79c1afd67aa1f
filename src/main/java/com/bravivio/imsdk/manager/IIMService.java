/*
 * Lifecycle contract for IM services: create and destroy, plus one shared static logger tagged
 * with IIMService.
 */
package com.bravivio.imsdk.manager;

import com.bravivio.imsdk.utils.Logger;

public interface IIMService {

    void create();

    void destroy();

    Logger logger = Logger.getLogger(IIMService.class);
}
