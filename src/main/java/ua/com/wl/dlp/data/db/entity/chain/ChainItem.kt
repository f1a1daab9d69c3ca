package ua.com.wl.dlp.data.db.entity.chain

import app.db.offer.entity.shop.ShopSummary

/** A chain row of the chains list. */
typealias ChainItem = ShopSummary
