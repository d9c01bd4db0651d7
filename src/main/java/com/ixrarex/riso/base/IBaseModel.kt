package com.ixrarex.riso.base

/**
 * Marks a contract's model: the part that sends the requests.
 */
interface IBaseModel
