package xyz.jalvator.rex.utils.media
